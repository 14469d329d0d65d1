#!/usr/bin/env python3
"""Resolve Android (AAR) dependency closures the way Gradle does (highest version
wins, POM <packaging> decides jar/aar, Kotlin-multiplatform root artifacts are
replaced by their -android/-jvm variant) and print a flat <dependency> list for
pom.xml where every entry carries a wildcard exclusion, so Maven itself never
walks Android POMs (whose jar-typed references to AAR-only artifacts and hard
[x] version ranges break Maven resolution).

usage: flatten-deps.py deps.txt > flat-deps.xml      (then paste between the markers)
   or: flatten-deps.py deps.txt --pom pom.xml          (rewrites the block in place)
deps.txt lines:  scope g:a:v[:type]   (scope = compile | test)
                 force g:a:v          (pin a version, wins over everything)
                 skip g:a             (drop an artifact and what only it brings)
                 type g:a:t           (override the jar/aar decision)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
DEFAULT_EXCL = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-test-common'),
                ('org.jetbrains.kotlin', 'kotlin-test-annotations-common')}

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((1, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'rc': -2, 'cr': -2, 'm': -5, 'snapshot': -6}
            mm = re.match(r'([a-z]+)(\d*)', q)
            if mm and mm.group(1) in rank: out.append((0, rank[mm.group(1)], mm.group(2) and int(mm.group(2)) or 0))
            else: out.append((0, 0, q))
    return out

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and '}' in el.tag: el.tag = el.tag.split('}', 1)[1]
    return root

_missing = set()
def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x)) and x not in _missing]
    if not gavs: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(f'<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve', '-Dmaven.main.skip'], capture_output=True, text=True)
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if missing:
        # retry one by one so that one bad coordinate does not hide the rest
        for g, a, v in missing:
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True, text=True)
        missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
        for x in missing: print('WARN: no POM for', ':'.join(x), file=sys.stderr); _missing.add(x)

_model = {}
def model(g, a, v):
    """effective-ish model: packaging, props, depMgmt, deps"""
    key = (g, a, v)
    if key in _model: return _model[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch_poms([key])
    if not os.path.exists(p):
        _model[key] = None; return None
    root = strip_ns(ET.parse(p).getroot())
    txt = lambda el, t, d=None: (el.find(t).text.strip() if el.find(t) is not None and el.find(t).text else d)
    parent = root.find('parent')
    props, dm = {}, {}
    if parent is not None:
        pm = model(txt(parent, 'groupId'), txt(parent, 'artifactId'), txt(parent, 'version'))
        if pm: props.update(pm['props']); dm.update(pm['dm'])
    pv = txt(root, 'version') or (parent is not None and txt(parent, 'version'))
    pg = txt(root, 'groupId') or (parent is not None and txt(parent, 'groupId'))
    props.update({'project.version': pv, 'pom.version': pv, 'version': pv, 'project.groupId': pg, 'pom.groupId': pg,
                  'project.artifactId': a})
    if parent is not None:
        props['project.parent.version'] = txt(parent, 'version'); props['parent.version'] = txt(parent, 'version')
    pe = root.find('properties')
    if pe is not None:
        for c in pe:
            if isinstance(c.tag, str): props[c.tag] = (c.text or '').strip()
    def interp(s):
        for _ in range(10):
            if not s or '${' not in s: return s
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deps_of(el):
        out = []
        if el is None: return out
        for d in el.findall('dependency'):
            dg, da = interp(txt(d, 'groupId')), interp(txt(d, 'artifactId'))
            excl = set()
            ex = d.find('exclusions')
            if ex is not None:
                for e in ex.findall('exclusion'): excl.add((interp(txt(e, 'groupId')), interp(txt(e, 'artifactId'))))
            out.append(dict(g=dg, a=da, v=interp(txt(d, 'version')), type=interp(txt(d, 'type', 'jar')), cls=interp(txt(d, 'classifier')),
                            scope=interp(txt(d, 'scope', 'compile')), optional=interp(txt(d, 'optional', 'false')) == 'true', excl=excl))
        return out
    dme = root.find('dependencyManagement')
    for d in deps_of(dme.find('dependencies') if dme is not None else None):
        if d['scope'] == 'import' and d['type'] == 'pom':
            im = model(d['g'], d['a'], d['v'])
            if im:
                for k, vv in im['dm'].items(): dm.setdefault(k, vv)
        else:
            dm[(d['g'], d['a'])] = d['v']
    deps = deps_of(root.find('dependencies'))
    for d in deps:
        if not d['v']: d['v'] = dm.get((d['g'], d['a']))
    # Gradle publishes its dependency constraints as the POM's own <dependencyManagement>
    constraints = []
    if 'published-with-gradle-metadata' in open(p).read() and dme is not None:
        constraints = [d for d in deps_of(dme.find('dependencies')) if d['scope'] != 'import' and d['v']]
    res = dict(packaging=txt(root, 'packaging', 'jar'), props=props, dm=dm, deps=deps, constraints=constraints)
    _model[key] = res
    return res

def clean_version(v):
    if v is None: return None
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        lo = v.strip('[]()').split(',')[0].strip()
        return lo or v.strip('[]()').split(',')[1].strip()
    return v

def resolve(roots, forced, skips):
    """roots: list of (g,a,v,type). returns {ga: (v, type, packaging)} reachable."""
    want = {}
    for g, a, v, t in roots: want[(g, a)] = v
    for (g, a), v in forced.items(): want[(g, a)] = v
    for rnd in range(30):
        reach, requests, cons = {}, {}, {}
        queue = [(g, a, t, frozenset(DEFAULT_EXCL)) for g, a, v, t in roots]
        seen = set()
        # prefetch POMs breadth-first in batches
        while queue:
            fetch_poms(list({(g, a, want[(g, a)]) for g, a, t, ex in queue if want.get((g, a))}))
            nxt = []
            for g, a, t, ex in queue:
                if (g, a) in skips: continue
                k = (g, a, ex)
                if k in seen: continue
                seen.add(k)
                v = want[(g, a)]
                m = model(g, a, v)
                reach.setdefault((g, a), set()).add(t)
                if m is None: continue
                for d in m['constraints']:
                    cons.setdefault((d['g'], d['a']), set()).add(clean_version(d['v']))
                for d in m['deps']:
                    if d['scope'] not in ('compile', 'runtime') or d['optional']: continue
                    if (d['g'], d['a']) in ex or (d['g'], '*') in ex or ('*', '*') in ex: continue
                    dv = clean_version(d['v'])
                    if not dv: print('WARN: no version for', d['g'], d['a'], 'in', g, a, v, file=sys.stderr); continue
                    requests.setdefault((d['g'], d['a']), set()).add(dv)
                    nxt.append((d['g'], d['a'], d['type'], frozenset(ex | d['excl'])))
                    if (d['g'], d['a']) not in want: want[(d['g'], d['a'])] = dv
            queue = nxt
        changed = False
        for ga, vs in cons.items():
            if ga in reach: requests.setdefault(ga, set()).update(vs)
        for ga, vs in requests.items():
            if ga in forced: continue
            best = max(vs | {want[ga]}, key=vkey)
            if best != want[ga]:
                want[ga] = best; changed = True
        if not changed:
            return {ga: (want[ga], reach[ga]) for ga in reach}
    raise SystemExit('no fixed point')

def main():
    spec = sys.argv[1]
    roots = {'compile': [], 'test': []}
    forced, skips, typeover = {}, set(), {}
    for line in open(spec):
        line = line.split('#')[0].strip()
        if not line: continue
        kind, coord = line.split()[:2]
        parts = coord.split(':')
        if kind == 'force': forced[(parts[0], parts[1])] = parts[2]
        elif kind == 'skip': skips.add((parts[0], parts[1]))
        elif kind == 'type': typeover[(parts[0], parts[1])] = parts[2]
        else: roots[kind].append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else 'jar'))
    main_set = resolve(roots['compile'], forced, skips)
    # test closure: resolve all roots together so versions agree with main
    all_set = resolve(roots['compile'] + roots['test'], forced, skips)
    for ga, (v, _) in main_set.items():
        if all_set.get(ga, (None,))[0] != v: print(f'NOTE: {ga[0]}:{ga[1]} main {v} -> {all_set.get(ga, ("dropped",))[0]} with tests', file=sys.stderr)
    lines = []
    for (g, a), (v, types) in sorted(all_set.items()):
        if (g, a) == ('org.robolectric', 'android-all'): continue  # declared by hand (provided)
        m = model(g, a, v)
        if m is None:
            print(f'WARN: {g}:{a}:{v} is not served: left out (pin a served version with a force line)', file=sys.stderr)
            lines.append(f'    <!-- not served, left out: {g}:{a}:{v} -->')
            continue
        pk = m['packaging']
        # Kotlin multiplatform root: replaced by its -android / -jvm variant, which it depends on
        if m and any(d['g'] == g and d['a'] in (a + '-android', a + '-jvm', a + '-android-debug') for d in m['deps']):
            continue
        if pk == 'pom' and 'pom' not in types and not typeover.get((g, a)):
            continue  # aggregator with no artifact
        t = typeover.get((g, a)) or ('aar' if pk == 'aar' else 'jar')
        scope = 'compile' if (g, a) in main_set else 'test'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     + (f'<type>{t}</type>' if t != 'jar' else '')
                     + (f'<scope>{scope}</scope>' if scope != 'compile' else '')
                     + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    block = '\n'.join(lines)
    if '--pom' in sys.argv:
        pom = sys.argv[sys.argv.index('--pom') + 1]
        txt = open(pom).read()
        new, n = re.subn(r'(<!-- BEGIN flat-deps[^>]*-->).*?(\n[ \t]*<!-- END flat-deps -->)', lambda m: m.group(1) + '\n' + block + m.group(2), txt, flags=re.S)
        if n != 1: raise SystemExit('markers <!-- BEGIN flat-deps ... --> / <!-- END flat-deps --> not found in ' + pom)
        open(pom, 'w').write(new)
        print(f'{len(lines)} dependencies written to {pom}', file=sys.stderr)
    else:
        print(block)

main()
